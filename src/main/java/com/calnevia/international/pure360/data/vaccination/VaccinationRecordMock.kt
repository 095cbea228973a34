/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.calnevia.international.pure360.data.vaccination

class VaccinationRecordMock
