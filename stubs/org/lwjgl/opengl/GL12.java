// Stands in for the host: LWJGL 2 OpenGL 1.2 constants; nothing is drawn.
package org.lwjgl.opengl;

public class GL12
{
public static final int GL_RESCALE_NORMAL = 32826;
}
