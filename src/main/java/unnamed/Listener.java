package unnamed;

public interface Listener {
    void onSuccess(Response2 data);

    void onFailure(String obj);
}
