package app.support;

import android.widget.ImageButton;

public class VisibilityImageButton extends ImageButton {
    public int visibility;

    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    public final void setVisibilityInternal(int visibility, boolean updateDelegate) {
        super.setVisibility(visibility);
        if (updateDelegate) {
            this.visibility = visibility;
        }
    }

    public final int getRequestedVisibility() {
        return this.visibility;
    }

    protected VisibilityImageButton() {
        super(null);
    }
}
