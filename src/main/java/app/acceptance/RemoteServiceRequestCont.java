package app.acceptance;

import com.zenvonor.client.service.RemoteService;

public final class RemoteServiceRequestCont extends fg.c_2 {

    public Object result;

    public int flags;

    public final RemoteService service;
    public RemoteServiceRequestCont(RemoteService service, fg.c_2 completion) {
        super(completion);
        this.service = service;
    }

    /**
     * @param result This result supplied by the caller.
     */
    @Override
    public final Object m(final Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        // Same top-bit marking as the other Cont classes, but this one re-enters requestAndAwait
        // with fixed null, false and 0L arguments instead of tearDown.
        return service.requestAndAwait(null,
                false,
                0L,
                this);
    }

}
