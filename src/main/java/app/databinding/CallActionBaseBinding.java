/*
 * Abstract data-binding holder for a call-action item: four images inside a RelativeLayout. It
 * forwards the binding component, root and field count to ViewDataBinding and keeps each view as a
 * final field. It declares no model setter, so subclasses only supply views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CallActionBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView declineImage;
    @NonNull
    public final ImageView selectedImage;
    @NonNull
    public final RelativeLayout nsvMain;
    @NonNull
    public final ImageView answerImage;
    @NonNull
    public final ImageView downloadImage;

    /**
     * The parameter order differs from the field order, so subclasses must pass answer, decline,
     * download and selected images, then the layout.
     */
    public CallActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView answerImage,
                                 ImageView declineImage, ImageView downloadImage, ImageView selectedImage, RelativeLayout nsvMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerImage = answerImage;
        this.selectedImage = selectedImage;
        this.nsvMain = nsvMain;
        this.downloadImage = downloadImage;
        this.declineImage = declineImage;
    }
}
