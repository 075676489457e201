package app.analytics3

import android.content.Intent
import android.os.Bundle
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager

/**
 * The functions below convert a transmit to and from a Bundle or Intent through
 * ILanvoTixTransmitManager.
 */
fun ILanvoTixTransmit.toBundle(): Bundle {
    return ILanvoTixTransmitManager.toBundle(this)
}

fun Intent.toTransmitFromIntent(): ILanvoTixTransmit {
    return ILanvoTixTransmitManager.readFromIntent(this) ?: ILanvoTixTransmitManager.createTransmit()
}

fun Bundle.toTransmitFromBundle(): ILanvoTixTransmit {
    return ILanvoTixTransmitManager.readFromBundle(this) ?: ILanvoTixTransmitManager.createTransmit()
}
