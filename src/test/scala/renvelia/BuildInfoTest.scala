package renvelia

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** BuildInfo gives version, build identifier and year as text. */
class BuildInfoTest {

  /** The text is built after the fields, so it holds their values. */
  @Test
  def textHoldsVersionBuildAndYear(): Unit = {
    import BuildInfo._
    assertEquals(s"displayVersion: $displayVersion, buildIdentifier: $buildIdentifier, year: $year", BuildInfo.toString)
  }
}
