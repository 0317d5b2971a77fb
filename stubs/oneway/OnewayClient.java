package oneway;

/** Stands for a Play services client of a one-way service. */
public interface OnewayClient extends gms.ServiceClient {
}
