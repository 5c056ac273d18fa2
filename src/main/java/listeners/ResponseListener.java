package listeners;

import android.content.Intent;
import android.widget.Toast;

import com.zenmeto.mmtv.ui.MainActivity;
import com.zenmeto.mmtv.ui.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import request.NetworkRequest;

/**
 * Both listeners of the splash's channel-data request. A body whose data.url is set opens the player
 * on that link and closes the splash; a failed request or a body without the link shows the error
 * and the splash stays.
 */
public final class ResponseListener implements NetworkRequest.Listener, NetworkRequest.ErrorListener {
    public final SplashActivity activity;

    /** kind: the listener's variant at its call site (20); both roles are this one variant. */
    public ResponseListener(SplashActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        String link;
        // A body that is not JSON, has no data object, or has no url in it throws here. All of
        // these take the same error path as a failed request.
        try {
            link = new JSONObject(response).getJSONObject("data").getString("url");
        } catch (JSONException e) {
            showError(e);
            return;
        }
        // The player starts before the splash finishes, so back from the player does not return to
        // the splash.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("link", link);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onErrorResponse(Exception error) {
        showError(error);
    }

    private void showError(Exception error) {
        // Shows the exception's toString, which includes its class name, for the long toast
        // duration.
        Toast.makeText(activity, error.toString(), Toast.LENGTH_LONG).show();
    }
}
