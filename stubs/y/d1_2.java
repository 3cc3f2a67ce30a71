// Stand-in for CameraX's ImageAnalysisAbstractAnalyzer: counts frames under P and handles each in d.
package y;

public abstract class d1_2 {
    public final Object P = new Object();
    public int R;

    public abstract void d(e0.l1_2 imageReader);
}
