// Stands in for the host: LWJGL 2 OpenGL 1.1; the stand-in draws nothing, so every call does nothing.
package org.lwjgl.opengl;

public class GL11
{

public static final int GL_SRC_ALPHA = 770;
public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
public static final int GL_LIGHTING = 2896;
public static final int GL_COLOR_MATERIAL = 2903;
public static final int GL_BLEND = 3042;
public static final int GL_TEXTURE_2D = 3553;

public static void glEnable(int cap){}
public static void glDisable(int cap){}
public static void glBlendFunc(int sfactor, int dfactor){}
public static void glColor3f(float red, float green, float blue){}
public static void glColor3ub(byte red, byte green, byte blue){}
public static void glColor4f(float red, float green, float blue, float alpha){}
public static void glDepthMask(boolean flag){}
public static void glLineWidth(float width){}
/**
 * Keeps no matrix stack, so unbalanced pushes and pops pass silently where OpenGL records a stack
 * error.
 */
public static void glPushMatrix(){}
public static void glPopMatrix(){}
public static void glRotatef(float angle, float x, float y, float z){}
public static void glScalef(float x, float y, float z){}
public static void glTranslatef(float x, float y, float z){}

}
