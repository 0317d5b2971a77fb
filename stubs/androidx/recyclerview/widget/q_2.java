package androidx.recyclerview.widget;

/** Stands for AndroidX RecyclerView's GapWorker task (AAR only): a immediate, b view velocity, c distance, d view. */
public class q_2 {
    public boolean a;
    public int b;
    public int c;
    public Object d;
}
