/*
 * Immutable holder of three lists: DNS presets, DNS services and direct services. equals and
 * hashCode call the lists' own methods directly, so they expect non-null lists. The hash is
 * (presets * 31 + dnsServices) * 31 + directServices.
 */
package unnamed;

import java.util.List;

public final class HostsIniData {
   public final List dnsPresets;
   public final List dnsServices;
   public final List directServices;

   public HostsIniData(List dnsPresets, List dnsServices, List directServices) {
      this.dnsPresets = dnsPresets;
      this.dnsServices = dnsServices;
      this.directServices = directServices;
   }

   @Override
   public final boolean equals(Object other) {
      // result starts true to cover the identity case. It is cleared on a type mismatch or when
      // any of the three lists differs.
      boolean result = true;
      if(this != other) {
         if(other instanceof HostsIniData) {
            HostsIniData that = (HostsIniData)other;
            if(this.dnsPresets.equals(that.dnsPresets) && this.dnsServices.equals(that.dnsServices) && this.directServices.equals(that.directServices)) {
               return result;
            }

            result = false;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return (this.dnsPresets.hashCode() * 31 + this.dnsServices.hashCode()) * 31 + this.directServices.hashCode();
   }

   @Override
   public final String toString() {
      return "HostsIniData(dnsPresets=" + this.dnsPresets + ", dnsServices=" + this.dnsServices + ", directServices=" + this.directServices + ")";
   }
}
