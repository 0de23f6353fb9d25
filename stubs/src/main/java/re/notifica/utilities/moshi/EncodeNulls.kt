// Stand-in for the Notificare/Actito SDK (re.notifica), which no registry serves: marks payloads whose null
// properties are written as JSON nulls.
package re.notifica.utilities.moshi

/** Null properties of the marked class are written as nulls rather than left out. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class EncodeNulls
