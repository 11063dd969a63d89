/*
 * A dialog whose whole content is one centred TextView built in code, showing the reward after a
 * plus sign: money "20" shows "+20".
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

// Shows the reward of the daily sign-in.
public class SignSuccessDialog extends DialogFragment {
    public final String money;

    public SignSuccessDialog(String money) {
        this.money = money;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        // setPadding takes pixels, while setTextSize below takes scaled pixels (sp).
        view.setPadding(48, 48, 48, 48);
        view.setTextSize(20);
        view.setText("+" + money);
        return view;
    }
}
