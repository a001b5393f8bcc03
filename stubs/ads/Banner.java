package ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for an ad service's banner: a plain view with the word Ad. No ad is fetched or shown.
 */
public class Banner extends TextView {
	public Banner(Context context) {
		super(context);
		setText("Ad");
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}
}
