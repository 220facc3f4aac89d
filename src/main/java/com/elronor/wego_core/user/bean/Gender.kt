/*
 * Integer codes for gender: 0 Invalid, 1 Male, 2 Female.
 */
package com.elronor.wego_core.user.bean

enum class Gender (val value : Int){
    Invalid(0),
    Male(1),
    Female(2);
}
