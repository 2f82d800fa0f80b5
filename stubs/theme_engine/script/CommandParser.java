package theme_engine.script;

/**
 * Stand-in for the theme engine's script parser; only its parsed parameter is used here.
 */
public class CommandParser {

	/**
	 * One parsed script parameter, read as a string, a number or a flag.
	 */
	public static class ParameterObject {
		public String mSValue;
		public float mFValue;
		public boolean mBValue;
	}
}
