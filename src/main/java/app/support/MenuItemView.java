/*
 * Row view for one navigation menu entry. initialize copies an item's visibility, check state,
 * title, icon, action view, description and tooltip onto a CheckedTextView title and onto an
 * action-view container that is inflated from a ViewStub on demand. The checked look comes from
 * onCreateDrawableState adding state_checked, which both the theme-built background and the title
 * (which duplicates parent state) react to. Icon tinting and a fallback default icon are handled
 * in setIcon, and setIconTintList re-runs setIcon for the current item.
 */
package app.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

public class MenuItemView extends ForegroundLayout implements MenuView.ItemView {
    /**
     * Used both as the checked entry of the background and as the state merged into this view's
     * drawable state.
     */
    public static final int[] checkedState = new int[]{android.R.attr.state_checked};
    /**
     * Remembers the last value given to setCheckable, so the accessibility event fires only when
     * it changes.
     */
    public boolean checkedFlag;
    /**
     * Stays null until the first non-null action view inflates the stub; later items reuse the
     * same container.
     */
    public FrameLayout actionViewContainer;
    public Drawable defaultIcon;
    public boolean useDefaultIcon;
    public ColorStateList iconTintList;
    public MenuItemImpl itemData;
    public boolean hasIconTint;
    /**
     * Installed on the title view in the constructor, and also used by setCheckable to send
     * content-change events.
     */
    public final AccessibilityDelegateCompat accessibilityDelegate = new MenuItemAccessibilityDelegate(this);
    public final int iconSize;
    public final CheckedTextView titleView;

    /**
     * Inflates the item layout into this view and reads the icon size once, so later icons are all
     * sized from this value.
     */
    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(0);
        LayoutInflater.from(context).inflate(LayoutIds2.menuItemLayout, this, true);
        this.iconSize = context.getResources().getDimensionPixelSize(ResourceIds8.menuIconSize);
        this.titleView = (CheckedTextView) this.findViewById(R2.menuItemText);
        // Lets the title's text color and drawables follow the state_checked that
        // onCreateDrawableState adds to this view.
        this.titleView.setDuplicateParentStateEnabled(true);
        ViewCompat.setAccessibilityDelegate(this.titleView, this.accessibilityDelegate);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Visibility uses 0 (VISIBLE) and 8 (GONE). A background is built only when none exists, so
     * one set in XML or by a caller is kept. Title visibility is updated last because it depends
     * on the action view having been set.
     */
    @Override
    public void initialize(MenuItemImpl itemData, int menuType) {
        this.itemData = itemData;
        this.setVisibility(itemData.isVisible() ? 0 : 8);
        if (this.getBackground() == null) {
            ViewCompat.setBackground(this, this.createItemBackground());
        }

        this.setCheckable(itemData.isCheckable());
        this.setChecked(itemData.isChecked());
        this.setEnabled(itemData.isEnabled());
        this.setTitle(itemData.getTitle());
        this.setIcon(itemData.getIcon());
        this.setActionView(itemData.getActionView());
        this.setContentDescription(itemData.getContentDescription());
        TooltipCompat.setTooltipText(this, itemData.getTooltipText());
        this.updateTitleVisibility();
    }

    /**
     * True only when the item has no title and no icon but does have an action view.
     */
    private boolean isActionViewOnly() {
        return this.itemData.getTitle() == null && this.itemData.getIcon() == null && this.itemData.getActionView() != null;
    }

    /**
     * Action-view-only items hide the title (8, GONE) and stretch the container to MATCH_PARENT
     * (-1). Otherwise the title shows (0) and the container wraps its content (-2). The
     * container's params are cast to LinearLayoutCompat.LayoutParams, so it must sit in a
     * LinearLayoutCompat-based parent.
     */
    private void updateTitleVisibility() {
        if (this.isActionViewOnly()) {
            this.titleView.setVisibility(8);
            if (this.actionViewContainer != null) {
                LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) this.actionViewContainer.getLayoutParams();
                params.width = -1;
                this.actionViewContainer.setLayoutParams(params);
            }
        } else {
            this.titleView.setVisibility(0);
            if (this.actionViewContainer != null) {
                LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) this.actionViewContainer.getLayoutParams();
                params.width = -2;
                this.actionViewContainer.setLayoutParams(params);
            }
        }

    }

    /**
     * A null action view leaves any previously added one in place. The stub is inflated only once,
     * and the container is cleared before each add, so it holds at most one action view.
     */
    private void setActionView(View actionView) {
        if (actionView != null) {
            if (this.actionViewContainer == null) {
                ViewStub stub = (ViewStub) this.findViewById(R2.actionAreaStub);
                this.actionViewContainer = (FrameLayout) stub.inflate();
            }

            this.actionViewContainer.removeAllViews();
            this.actionViewContainer.addView(actionView);
        }

    }

    /**
     * Builds a two-state background: the theme's colorControlHighlight when checked, and
     * transparent (ColorDrawable(0)) otherwise. The empty state set is added last because
     * StateListDrawable uses the first matching entry and the empty set matches every state.
     * Returns null when the theme lacks the attribute, which leaves the view without a background.
     */
    private StateListDrawable createItemBackground() {
        TypedValue value = new TypedValue();
        if (this.getContext().getTheme().resolveAttribute(R.attr.colorControlHighlight, value, true)) {
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(checkedState, new ColorDrawable(value.data));
            drawable.addState(ViewGroup.EMPTY_STATE_SET, new ColorDrawable(0));
            return drawable;
        } else {
            return null;
        }
    }

    @Override
    public MenuItemImpl getItemData() {
        return this.itemData;
    }

    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }

    /**
     * checkedFlag is not read by onCreateDrawableState, which checks itemData instead, so the
     * refresh here does not depend on the flag update that follows.
     */
    public void setCheckable(boolean checkable) {
        this.refreshDrawableState();
        if (this.checkedFlag != checkable) {
            this.checkedFlag = checkable;
            this.accessibilityDelegate.sendAccessibilityEvent(this.titleView, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }

    }

    /**
     * The drawable state comes from itemData.isChecked, not from this argument; the argument only
     * drives the title's checked flag.
     */
    public void setChecked(boolean checked) {
        this.refreshDrawableState();
        this.titleView.setChecked(checked);
    }

    /**
     * When a tint is set, the icon is copied through its ConstantState where one exists and then
     * mutated, so tinting does not change other users of the same drawable. Every icon is sized to
     * an iconSize square. A null icon falls back to the default icon only when useDefaultIcon is
     * set; that icon is loaded once and cached. Otherwise null clears the title's start drawable.
     */
    public void setIcon(Drawable icon) {
        if (icon != null) {
            if (this.hasIconTint) {
                Drawable.ConstantState state = icon.getConstantState();
                if (state != null) {
                    icon = state.newDrawable();
                }

                icon = DrawableCompat.wrap(icon).mutate();
                DrawableCompat.setTintList(icon, this.iconTintList);
            }

            icon.setBounds(0, 0, this.iconSize, this.iconSize);
        } else if (this.useDefaultIcon) {
            if (this.defaultIcon == null) {
                this.defaultIcon = ResourcesCompat.getDrawable(this.getResources(), ResourceIds7.defaultItemIcon, this.getContext().getTheme());
                if (this.defaultIcon != null) {
                    this.defaultIcon.setBounds(0, 0, this.iconSize, this.iconSize);
                }
            }

            icon = this.defaultIcon;
        }

        TextViewCompat.setCompoundDrawablesRelative(this.titleView, icon, (Drawable) null, (Drawable) null, (Drawable) null);
    }

    @Override
    public boolean prefersCondensedTitle() {
        return false;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Requests one extra slot so state_checked can be merged without overflowing the array.
        // The state is added only when the item is both checkable and checked.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.itemData != null && this.itemData.isCheckable() && this.itemData.isChecked()) {
            ViewGroup.mergeDrawableStates(drawableState, checkedState);
        }

        return drawableState;
    }

    /**
     * Takes effect immediately by setting the current item's icon again; before initialize the
     * tint is only stored.
     */
    public void setIconTintList(ColorStateList tintList) {
        this.iconTintList = tintList;
        this.hasIconTint = tintList != null;
        if (this.itemData != null) {
            this.setIcon(this.itemData.getIcon());
        }

    }

    public void setTitleAppearance(int textAppearance) {
        TextViewCompat.setTextAppearance(this.titleView, textAppearance);
    }

    public void setTitleColor(ColorStateList color) {
        this.titleView.setTextColor(color);
    }

    /**
     * Affects only later setIcon calls, such as the one in initialize.
     */
    public void setUseDefaultIcon(boolean useDefaultIcon) {
        this.useDefaultIcon = useDefaultIcon;
    }

    /**
     * Sets left and right padding only; top and bottom are reset to 0.
     */
    public void setHorizontalPadding(int padding) {
        this.setPadding(padding, 0, padding, 0);
    }

    public void setIconPadding(int padding) {
        this.titleView.setCompoundDrawablePadding(padding);
    }
}
