package util;

/**
 * Points on the circles the level bubbles and the round seek bar's thumb move along.
 */
public final class GeometryUtil {

    private GeometryUtil() {
    }

    /** y of the point at angle theta (radians) on a circle of the given radius around centreY. */
    public static double pointOnCircleY(double theta, double radius, double centreY) {
        return Math.sin(theta) * radius + centreY;
    }

    /**
     * x of the seek bar's last section (angle π): factor × (trackHalfWidth − thumbWidth) +
     * thumbHalfWidth, the limit of the arc formula r·sin(a)/tan((π − a)/2) = r·(1 − cos a) at π
     * with factor 2.
     */
    public static float lastSectionX(float trackHalfWidth, float thumbWidth, float factor, float thumbHalfWidth) {
        return factor * (trackHalfWidth - thumbWidth) + thumbHalfWidth;
    }
}
