package app.acceptance;

import com.zenvonor.client.service.VpnService;

public final class VpnServiceStartUpCont extends fg.c_2 {

    public common.ServiceState state;

    public Object result;

    public int flags;

    public final VpnService service;

    public VpnServiceStartUpCont(VpnService service, fg.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object m(final Object result) {
        this.result = result;
        // The result and the top flag bit are stored before startUp is entered again with this
        // same object.
        this.flags |= Integer.MIN_VALUE;
        return service.startUp(this);
    }

}
