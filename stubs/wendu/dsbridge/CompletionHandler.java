// Stand-in for DSBridge-Android (JitPack only): the handler an asynchronous bridge method completes.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
