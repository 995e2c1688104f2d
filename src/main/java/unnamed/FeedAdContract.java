package unnamed;

public interface FeedAdContract extends  AdContract {

}
