/*
 * Groups one exam with its two ExamRecordInfo records and its TopicInfo list.
 */
package yc.com.socialWork.model.bean

class ExamInfoWrapper(val lianxi_arr: ExamRecordInfo, val kaoshi_arr: ExamRecordInfo, val exam_info: ExamInfo,
                      val topic_info: List<TopicInfo>)
