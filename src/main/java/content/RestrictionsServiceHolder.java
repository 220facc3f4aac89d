/*
 * Extends the restrictions stub and keeps the backport service passed to its constructor in a
 * final field.
 */
package content;

import androidx.core.content.UnusedAppRestrictionsBackportService;

import zallevio.ZalleVioRestrictionsStub;

public final class RestrictionsServiceHolder extends ZalleVioRestrictionsStub {

   public final UnusedAppRestrictionsBackportService service;

   public RestrictionsServiceHolder(UnusedAppRestrictionsBackportService service) {
      this.service = service;
   }
}
