// Stand-in for AppleSkin's ColorHelper.
package squeek.appleskin.helpers;

public class ColorHelper {
    public static int argbFromRGBA(float red, float green, float blue, float alpha) {
        return (int) (alpha * 255) << 24 | (int) (red * 255) << 16 | (int) (green * 255) << 8 | (int) (blue * 255);
    }
}
