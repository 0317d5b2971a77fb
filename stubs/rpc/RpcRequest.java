package rpc;

import java.io.IOException;

/** Stands for Play services' pending RPC request. */
public interface RpcRequest {
    boolean fail(IOException error);
}
