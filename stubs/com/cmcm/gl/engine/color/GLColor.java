package com.cmcm.gl.engine.color;

/**
 * Stand-in for the GL toolkit's colour: an ARGB colour split into its components, 0 to 1 each.
 */
public class GLColor {

	public final float a;
	public final float r;
	public final float g;
	public final float b;

	public GLColor(int argb) {
		a = ((argb >>> 24) & 0xff) / 255f;
		r = ((argb >> 16) & 0xff) / 255f;
		g = ((argb >> 8) & 0xff) / 255f;
		b = (argb & 0xff) / 255f;
	}
}
