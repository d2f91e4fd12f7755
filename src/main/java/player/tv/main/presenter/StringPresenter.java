/*
 * Builds and fills leanback text cards for plain String items. onCreateViewHolder makes a
 * focusable, centred TextView with white text on the settings_card background, using the Context
 * given to the constructor. onBindViewHolder then puts the item's text into that view.
 */
package player.tv.main.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.rstream.piano.R;

/**
 * Text cards, such as the Settings labels.
 */
public class StringPresenter extends Presenter {
    private final Context context;

    public StringPresenter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(context);
        // Width and height are fixed pixel values rather than wrap or match, so every card has the
        // same size whatever its label.
        view.setLayoutParams(new ViewGroup.LayoutParams(313, 176));
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setBackgroundResource(R.drawable.settings_card);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        return new ViewHolder(view);
    }

    /**
     * Items must be Strings: the cast throws ClassCastException for any other type.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        ((TextView) viewHolder.view).setText((String) item);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
