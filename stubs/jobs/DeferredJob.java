package jobs;

import kotlinx.coroutines.Deferred;

/** Stands for kotlinx.coroutines' Deferred. */
public interface DeferredJob extends ChannelJob, Deferred {
}
