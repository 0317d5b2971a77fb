package api;

/** Stands for a Play services API that issues requests. */
public class ApiHost {
}
