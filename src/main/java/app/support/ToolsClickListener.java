package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.ToolsActivity;

public class ToolsClickListener implements DialogInterface.OnClickListener {
  public ToolsClickListener(ToolsActivity activity) {}
  
  @Override
  public void onClick(DialogInterface dialog, int which) {}
}
