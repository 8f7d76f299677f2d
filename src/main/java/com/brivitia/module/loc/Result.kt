/*
 * Groups one address string with its ad info, components, references, formatted forms and
 * location.
 */
package com.brivitia.module.loc

data class Result(
    var ad_info: AdInfo,
    var address: String,
    var address_component: AddressComponent,
    var address_reference: AddressReference,
    var formatted_addresses: FormattedAddresses,
    var location: Location
)
