package unnamed;

public interface FeedAdContract extends  RefreshInternal {

}
