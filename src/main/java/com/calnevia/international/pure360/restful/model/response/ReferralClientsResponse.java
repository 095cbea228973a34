/*
 * Lets Gson parse a top-level JSON array directly into a list of ReferralClient objects.
 */
package com.calnevia.international.pure360.restful.model.response;

import java.util.ArrayList;

public class ReferralClientsResponse extends ArrayList<ReferralClient> {
}
