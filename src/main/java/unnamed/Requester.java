package unnamed;

import android.content.Context;

public abstract class Requester {
    public abstract void request(Context context, String id, Update query);
}
