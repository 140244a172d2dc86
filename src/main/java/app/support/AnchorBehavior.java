package app.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.util.List;

public class AnchorBehavior<T extends DependentBehavior> extends CoordinatorLayout.Behavior<T> {
    public Rect childRect;
    public ScopeVisitor anchorState;
    public boolean autoHide;

    public AnchorBehavior() {
        super();

        this.autoHide = true;
    }

    public AnchorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleIds.behaviorLayout);
        autoHide = a.getBoolean(StyleIds.behaviorLayoutAutoHide, true);
        a.recycle();
    }

    @Override
    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams lp) {
        if (lp.dodgeInsetEdges == Gravity.NO_GRAVITY) {
            lp.dodgeInsetEdges = Gravity.BOTTOM;
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, DependentBehavior child, View dependency) {
        if (dependency instanceof Item) {
            onSnackbarLayout(parent, (Item) dependency, child);
        } else if (isDependentView(dependency)) {
            updateForView(dependency, child);
        }
        return false;
    }

    public static boolean isDependentView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) lp).getBehavior();
            return behavior instanceof TrackedBehavior;
        }
        return false;
    }

    private boolean isAnchoredTo(View view, DependentBehavior child) {
        final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        if (autoHide) {
            if (lp.getAnchorId() != view.getId()) {
                return false;
            }

            return child.getUserVisibility() == View.VISIBLE;
        }

        return false;
    }

    private boolean onSnackbarLayout(CoordinatorLayout parent, Item snack, DependentBehavior child) {
        if (!isAnchoredTo(snack, child)) {
            return false;
        }

        if (childRect == null) {
            childRect = new Rect();
        }

        final Rect rect = childRect;

        DescendantRectUtils.getDescendantRect(parent, snack, rect);

        if (rect.bottom <= snack.getMinimumVisibleHeight()) {
            child.hide(anchorState, false);
        } else {
            child.show(anchorState, false);
        }
        return true;
    }

    private boolean updateForView(View dependency, DependentBehavior child) {
        if (!isAnchoredTo(dependency, child)) {
            return false;
        }

        final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();

        if (dependency.getTop() < (child.getHeight() / 2) + lp.topMargin) {
            child.hide(anchorState, false);
        } else {
            child.show(anchorState, false);
        }

        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, DependentBehavior child, int layoutDirection) {
        final List<View> dependencies = parent.getDependencies(child);
        final int dLen = dependencies.size();
        for (int i = 0; i < dLen; i++) {
            final View dependency = dependencies.get(i);
            if (dependency instanceof Item) {
                if (onSnackbarLayout(parent, (Item) dependency, child)) {
                    break;
                }
            } else if (isDependentView(dependency) && updateForView(dependency, child)) {
                break;
            }
        }

        parent.onLayoutChild(child, layoutDirection);
        offsetByInsets(parent, child);
        return true;
    }

    @Override
    public boolean getInsetDodgeRect(CoordinatorLayout parent, DependentBehavior child, Rect rect) {
        final Rect padding = child.shadowPadding;
        rect.set(child.getLeft() + padding.left,
                child.getTop() + padding.top,
                child.getRight() - padding.right,
                child.getBottom() - padding.bottom);
        return true;
    }

    private void offsetByInsets(CoordinatorLayout parent, DependentBehavior view) {
        final Rect padding = view.shadowPadding;
        if (padding != null && padding.centerX() > 0 && padding.centerY() > 0) {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) view.getLayoutParams();

            int offsetTB = 0;
            int offsetLR = 0;

            if (view.getRight() >= parent.getWidth() - lp.rightMargin) {
                offsetLR = padding.right;
            } else if (view.getLeft() <= lp.leftMargin) {
                offsetLR = -padding.left;
            }
            if (view.getBottom() >= parent.getHeight() - lp.bottomMargin) {
                offsetTB = padding.bottom;
            } else if (view.getTop() <= lp.topMargin) {
                offsetTB = -padding.top;
            }

            if (offsetTB != 0) {
                ViewCompat.offsetTopAndBottom(view, offsetTB);
            }
            if (offsetLR != 0) {
                ViewCompat.offsetLeftAndRight(view, offsetLR);
            }
        }
    }
}
