package app.support;

import android.widget.EditText;

public class UiState {
	public static int LOGIN_REQUEST = 42;     // Unique to identify the request
	public static int state = 0;              // Current state in login process
	public static String title = null;        // Title of the edittext field
	public static EditText et = null;         // Edittext object
	public static String etValue = null;      // Edittext value kept between states
}
