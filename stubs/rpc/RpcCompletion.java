package rpc;

/** Stands for Play services' RPC completion. */
public interface RpcCompletion {
    void complete();
}
