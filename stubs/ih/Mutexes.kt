// Stand for kotlinx.coroutines.sync's Mutex (a_2), its implementation (c_2) and Mutex() (d_2.a),
// each handing on to the real one.
package ih

import kotlinx.coroutines.sync.Mutex

interface a_2 : Mutex

class c_2 : a_2, Mutex by Mutex()

object d_2 {
    @JvmStatic
    fun a(): c_2 = c_2()
}
