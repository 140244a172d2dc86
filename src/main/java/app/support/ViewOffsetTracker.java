/*
 * Keeps a view offset from its laid-out position by target top and left amounts. captureLayout
 * records the position after layout and reapplies the targets, while the setters reapply only when
 * a target actually changes.
 */
package app.support;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetTracker {
 public final View view;
 public int layoutTop;
 public int layoutLeft;
 public int targetTopOffset;
 public int  targetLeftOffset;
 public ViewOffsetTracker(View c){
    this.view=c;
 }
 public void captureLayout() {
  this.layoutTop = this.view.getTop();
  this.layoutLeft = this.view.getLeft();
  applyOffsets();
 }



 private void applyOffsets() {
  // Moves the view by the target minus its current offset from layout. For example, with layoutTop
  // 100, a current top of 110 and a target of 25, the view moves by 15 to 125.
  ViewCompat.offsetTopAndBottom(this.view, this.targetTopOffset - (this.view.getTop() - this.layoutTop));
  ViewCompat.offsetLeftAndRight(this.view, this.targetLeftOffset - (this.view.getLeft() - this.layoutLeft));
 }
 public int getTopOffset() {
  return this.targetTopOffset;
 }
 public boolean setTopOffset(int i) {
  // Returns whether the view moved, so an unchanged value costs no offset call.
  if (this.targetTopOffset != i) {
   this.targetTopOffset = i;
   applyOffsets();
   return true;
  }
  return false;
 }
 public boolean setLeftOffset(int i) {
  if (this.targetLeftOffset != i) {
   this.targetLeftOffset = i;
   applyOffsets();
   return true;
  }
  return false;
 }
}
