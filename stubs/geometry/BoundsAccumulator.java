package geometry;

/** Stands for Flutter's text-input bounds: each point, put through the transform, widens the min x, max x, min y, max y held in bounds. */
public class BoundsAccumulator {
    private final boolean affine;
    private final double[] transform;
    private final double[] bounds;

    public BoundsAccumulator(boolean affine, double[] transform, double[] bounds) {
        this.affine = affine;
        this.transform = transform;
        this.bounds = bounds;
    }

    public void include(double x, double y) {
        double w = affine ? 1.0 : 1.0 / (transform[3] * x + transform[7] * y + transform[15]);
        double tx = (transform[0] * x + transform[4] * y + transform[12]) * w;
        double ty = (transform[1] * x + transform[5] * y + transform[13]) * w;
        bounds[0] = Math.min(bounds[0], tx);
        bounds[1] = Math.max(bounds[1], tx);
        bounds[2] = Math.min(bounds[2], ty);
        bounds[3] = Math.max(bounds[3], ty);
    }
}
