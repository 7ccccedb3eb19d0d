// Stand-in for the old support library's android.support.v7.widget.Toolbar (com.android.support:appcompat-v7, not
// served by the registry), which uCrop 2.2.0's layouts and UCropActivity use: the platform Toolbar.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
