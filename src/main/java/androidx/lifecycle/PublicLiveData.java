package androidx.lifecycle;

/**
 * A MutableLiveData whose version (package-private in LiveData) the event bus can read, so that a new
 * observer can skip the value set before it came.
 */
public class PublicLiveData<T> extends MutableLiveData<T> {

    @Override
    public int getVersion() {
        return super.getVersion();
    }
}
