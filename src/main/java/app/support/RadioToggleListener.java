/*
 * Keeps a radio group and a text field in step with a toggle. Checking the toggle enables the
 * group; unchecking disables it and clears any selection. Both paths empty the text field.
 */
package app.support;

import android.util.Log;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class RadioToggleListener implements CompoundButton.OnCheckedChangeListener { 
	public final EHSPrefsActivity obj;
	public final RadioGroup group;
	public final EditText text;
	 public RadioToggleListener(EHSPrefsActivity ehs, RadioGroup group, EditText editText) {
	 this.obj=ehs;
	 this.group=group;
	 this.text=editText;
	}
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// When checked, the group is only enabled, and any existing radio selection is kept.
		if(isChecked)
	    {
			EHSPrefsActivity.setGroupEnabledFor(obj, group,true);
			
	        text.setText("");
	        
	    }
	    else
	    {
	    	EHSPrefsActivity.setGroupEnabledFor(obj, group,false);
	    	  try
	            {
	            
	                // getCheckedRadioButtonId returns -1 when no button is selected, so clearCheck
	                // runs only when a button is checked.
	                if(group
	                        .getCheckedRadioButtonId() != -1)
	                {
	                	group
	                            .clearCheck();
	                }
	            }
	            catch(Exception e)
	            {
	                // A failure while clearing is only logged at debug level, and the text field
	                // is still emptied afterwards.
	                Log.d(EHSPrefsActivity.getLogTag()
	                , PairCipher.decode("",(short) (ShiftRegisterRandom.computeSeed() ^ 0xffffe1e0), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffab5d))
	                		+ e.getMessage());
	            }
	    	
	    text.setText(""); 
	    }
		
		
	}

}
