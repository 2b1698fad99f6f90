// Stand-in for the billing loader: nothing is sold here; a purchase succeeds only when a test sets paid.
package app.module.core.ads;

import android.app.Activity;
import android.content.Context;

public class AdLoader {

    public interface ResultListener {
        void onResult(boolean success);
    }

    public static boolean paid = false;

    private final int price = 6;

    private Context context;

    public void prepare(Activity activity) {
        context = activity.getApplicationContext();
    }

    public boolean isAvailable(String position) {
        return true;
    }

    public void release() {
    }

    public int getPrice(String position) {
        return price;
    }

    public void show(String position, ResultListener listener) {
        boolean success = paid;
        if (success) {
            AdManager.getInstance().unlock(context, position);
        }
        listener.onResult(success);
    }
}
