package rpc;

/** Stands for Play services' RPC dispatcher: a lock and what completes under it. */
public class RpcDispatcher {
    public final Object lock = new Object();
    public Object completion;
}
