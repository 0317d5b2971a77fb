package coroutines;

import kotlinx.coroutines.CoroutineScope;

/** Stands for kotlinx.coroutines' CoroutineScope. */
public interface CoroutineHolder extends CoroutineScope {
}
