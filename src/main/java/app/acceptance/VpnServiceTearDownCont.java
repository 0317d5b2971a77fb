package app.acceptance;

import com.zenvonor.client.service.VpnService;

public final class VpnServiceTearDownCont extends fg.c_2 {

    public Object result;

    public int flags;

    public final VpnService service;

    public VpnServiceTearDownCont(VpnService service, fg.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object m(final Object result) {
        this.result = result;
        // The result and the top flag bit are stored before tearDown is entered again with this
        // same object.
        this.flags |= Integer.MIN_VALUE;
        return service.tearDown(this);
    }

}
