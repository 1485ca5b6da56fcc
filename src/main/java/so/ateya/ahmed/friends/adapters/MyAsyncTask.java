package so.ateya.ahmed.friends.adapters;

import android.content.Context;
import android.os.AsyncTask;

import so.ateya.ahmed.friends.database.DatabaseHelper;

/**
 * Opens the book's database in the background (creating it from the shipped data on the first
 * run), then reports onSuccess on the main thread, or onError with the failure's message.
 */
public class MyAsyncTask extends AsyncTask<Void, Void, String> {
    private final Context mContext;
    private MyAsyncCallBack mCallBack;
    private Exception mError;

    public MyAsyncTask(Context context) {
        mContext = context;
    }

    public void setmCallBack(MyAsyncCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            DatabaseHelper helper = new DatabaseHelper(mContext);
            helper.getReadableDatabase();
            helper.close();
            return DatabaseHelper.DBNAME;
        } catch (Exception e) {
            mError = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (mError == null) {
            mCallBack.onSuccess(result);
        } else {
            mCallBack.onError(String.valueOf(mError.getMessage()));
        }
    }

    public interface MyAsyncCallBack {
        void onSuccess(String output);

        void onError(String error);
    }
}
