/*
 * Models the punch-in challenge reply: data carries the challenge's name, dates, terms,
 * eligibility and completion flags, point totals and a list of Cycles. Each cycle has its own
 * dates, a check-in count and a status code drawn from the constants in Cycles. No field has
 * @SerializedName, so the snake_case field names double as the JSON keys, while the getters expose
 * camelCase names.
 */
package com.calnevia.international.pure360.restful.model.response;

import java.util.ArrayList;

public class GetPunchInChallengeResponse extends BaseResponse {
	private Data data;

	public Data getData() {
		return data;
	}

	public class Data {
		private ArrayList<Cycles> cycles;
		private String desc;
		private String desc_not_eligible;
		private String end_date;
		/**
		 * Absent flags read as false, so a missing is_eligible looks the same as an ineligible
		 * user.
		 */
		private boolean is_completed;
		private boolean is_eligible;
		private String name;
		private int points_per_cycle;
		private String start_date;
		private String tnc;
		private int total_cycle;
		private int total_check_in_to_complete_cycle;
		private int total_earnable_points;

		public ArrayList<Cycles> getCycles() {
			return cycles;
		}

		public String getDesc() {
			return desc;
		}

		public String getDescNotEligible() {
			return desc_not_eligible;
		}

		public String getEndDate() {
			return end_date;
		}

		public boolean getIsCompleted() {
			return is_completed;
		}

		public boolean getIsEligible() {
			return is_eligible;
		}

		public String getName() {
			return name;
		}

		public int getPointsPerCycle() {
			return points_per_cycle;
		}

		public String getStartDate() {
			return start_date;
		}

		public String getTnc() {
			return tnc;
		}

		public int getTotalCycle() {
			return total_cycle;
		}

		public int getTotalCheckInToCompleteCycle() {
			return total_check_in_to_complete_cycle;
		}

		public int getTotalEarnablePoints() {
			return total_earnable_points;
		}
	}

	public class Cycles {
		/**
		 * Codes for status. getStatus returns the raw int, so a value outside 0 to 5 matches none
		 * of these constants. An absent status reads as 0, the same as STATUS_PENDING.
		 */
		public static final int STATUS_PENDING = 0;
		public static final int STATUS_STARTED = 1;
		public static final int STATUS_COMPLETED = 2;
		public static final int STATUS_FAIL = 3;
		public static final int STATUS_DISABLE = 4;
		public static final int STATUS_DEACTIVATED = 5;

		private int check_in_count;
		private String end_date;
		private String start_date;
		private int status;

		public int getCheckInCount() {
			return check_in_count;
		}

		public String getEndDate() {
			return end_date;
		}

		public String getStartDate() {
			return start_date;
		}

		public int getStatus() {
			return status;
		}
	}
}
