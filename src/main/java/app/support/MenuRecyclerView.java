/*
 * A RecyclerView that shows items in one vertical, non-reversed list. It meets the MenuView
 * contract with an empty initialize and zero window animations. The two-argument constructor uses
 * default style 0, so inflation from layout XML runs the same setup.
 */
package app.support;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MenuRecyclerView extends RecyclerView implements MenuView {
  public MenuRecyclerView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public MenuRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    this.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
  }

  @Override
  public void initialize(MenuBuilder menu) {
  }

  public int getWindowAnimations() {
    return 0;
  }
}
