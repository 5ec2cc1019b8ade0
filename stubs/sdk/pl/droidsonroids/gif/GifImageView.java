// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif.GifImageView): the served library
// decodes with Android-only native code, which cannot load on the JVM; this is a plain ImageView.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
